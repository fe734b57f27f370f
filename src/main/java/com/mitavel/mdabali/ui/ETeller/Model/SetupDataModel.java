/*
 * Reads the setup reply for a branch request. Because this class extends ETellerResult with Data
 * as its type argument, Gson fills the shared result type and message and builds the nested Data
 * object from the "Data" key. Data holds two lists, sources of fund and document types, plus a
 * limit amount kept as a string.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The branch request's choices: sources of fund, document types and the amount above which a deposit names its source. */
public class SetupDataModel extends ETellerResult<SetupDataModel.Data> {
    /**
     * Static nested classes let Gson create Data and its entries without an outer instance; a key
     * missing from the JSON leaves its field null, so callers get null rather than an empty list.
     */
    public static class Data {
        @SerializedName("SourceOfFundTypes")
        private List<SourceOfFundTypes> sourceOfFundTypes;
        @SerializedName("DocTypeList")
        private List<DocTypeList> docTypeList;
        @SerializedName("SourceOfFundLimitAmount")
        private String sourceOfFundLimitAmount;

        public List<SourceOfFundTypes> getSourceOfFundTypes() {
            return sourceOfFundTypes;
        }

        public List<DocTypeList> getDocTypeList() {
            return docTypeList;
        }

        public String getSourceOfFundLimitAmount() {
            return sourceOfFundLimitAmount;
        }

        public static class SourceOfFundTypes {
            @SerializedName("Id")
            private String id;
            @SerializedName("SourceFundName")
            private String sourceFundName;

            public String getId() {
                return id;
            }

            public String getSourceFundName() {
                return sourceFundName;
            }
        }

        public static class DocTypeList {
            @SerializedName("DocCode")
            private String docCode;
            @SerializedName("DocTypeName")
            private String docTypeName;

            public String getDocCode() {
                return docCode;
            }

            public String getDocTypeName() {
                return docTypeName;
            }
        }
    }
}
