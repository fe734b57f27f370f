package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

/** One document sent with a branch request; its picture goes along as a File part. */
public class DepositFilesItem {
    /**
     * These strings are the keys the server receives. Java field names can change, but these
     * cannot.
     */
    @SerializedName("DocCode")
    private String docCode;
    @SerializedName("FilePath")
    private String filePath;
    @SerializedName("ImageName")
    private String imageName;
    @SerializedName("ImageNumber")
    private String imageNumber;

    public DepositFilesItem(String docCode, String filePath, String imageName, String imageNumber) {
        this.docCode = docCode;
        this.filePath = filePath;
        this.imageName = imageName;
        this.imageNumber = imageNumber;
    }
}
