/*
 * Gson target for a catalogue reply with two lists under MOBILE_APPLICATION. addList holds entries
 * with an image URL, a web URL, a title and a description. categoryList holds categories, each
 * with a name and its own list of subcategories carrying an id, a name and an image URL. Callers
 * walk getMobileApplication().getCategoryList() and then each getSubCategoryList(); any level can
 * be null when its key is missing.
 */
package com.payment.fullpay.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class productlist_res {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Each AddList entry pairs an image with a separate web URL, both as plain strings.
         */
        @SerializedName("addList")
        @Expose
        private List<AddList> addList;
        @SerializedName("categoryList")
        @Expose
        private List<CategoryList> categoryList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<AddList> getAddList() {
            return addList;
        }

        public List<CategoryList> getCategoryList() {
            return categoryList;
        }
    }

    public class AddList {

        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;
        @SerializedName("webUrl")
        @Expose
        private String webUrl;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    public class CategoryList {

        @SerializedName("categoryName")
        @Expose
        private String categoryName;
        /**
         * Subcategories nest inside their category, so the tree is two levels deep; a subcategory
         * holds no link back to its parent.
         */
        @SerializedName("subCategoryList")
        @Expose
        private List<SubCategory> subCategoryList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<SubCategory> getSubCategoryList() {
            return subCategoryList;
        }
    }

    public class SubCategory {

        /**
         * subCategoryId stays a string, so ids compare as text: "07" and "7" differ.
         */
        @SerializedName("subCategoryId")
        @Expose
        private String subCategoryId;
        @SerializedName("subCategoryName")
        @Expose
        private String subCategoryName;
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
