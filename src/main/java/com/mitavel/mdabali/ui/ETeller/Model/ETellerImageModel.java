/*
 * Holds one picked document for the image list. The constructor sets all six fields and only
 * getters follow, so the values are fixed after creation.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import android.graphics.Bitmap;

/** A document picked for a branch request: its type, number, size in KB, compressed file and picture. */
public class ETellerImageModel {
    private String imageName;
    private String imageNumber;
    private String imageSize;
    /**
     * filePath and docCode have the same names as the fields DepositFilesItem sends with a
     * document.
     */
    private String filePath;
    private String docCode;
    /**
     * The decoded picture, kept in memory for the list row.
     */
    private Bitmap bitmap;

    public ETellerImageModel(String imageName, String imageNumber, String imageSize, String filePath, String docCode, Bitmap bitmap) {
        this.imageName = imageName;
        this.imageNumber = imageNumber;
        this.imageSize = imageSize;
        this.filePath = filePath;
        this.docCode = docCode;
        this.bitmap = bitmap;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageNumber() {
        return imageNumber;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDocCode() {
        return docCode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
