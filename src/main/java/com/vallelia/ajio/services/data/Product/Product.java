/*
 * Keeps one product's server data together with per-screen state in plain fields behind getters
 * and setters; three methods do real work. populate() rebuilds productGalleryImageUrls and
 * productZoomImages from images. addDetails merges another Product's non-null details into this
 * one and reruns populate when they include images. clone gives a shallow copy. Most fields are
 * nullable references that stay null until a setter or addDetails fills them; the gallery, zoom
 * and option-variant lists start out empty instead. No method synchronizes, so an instance shared
 * across threads needs coordination from outside.
 */
package com.vallelia.ajio.services.data.Product;

import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.fleek.BrandResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A product as the commerce server sends it (details page, listing, bag, wishlist), with what the
 * app keeps on it while it is shown: the chosen size, its place in a list, whether it went to the
 * bag or to the data layer, and the gallery and zoom image URLs that {@link #populate()} picks out.
 * The rating travels in aggregateRating as "average|count", as the analytics events send it.
 */
public class Product implements Serializable, Cloneable {

    /** The product's tags: urgency, selling-point and social-proof tags by category. */
    public static class Tags implements Serializable {
        /**
         * Null when the answer has no tags; the getter returns this list itself, so changes made
         * through it change the product.
         */
        private List<CategoryTags> categoryTags;

        public List<CategoryTags> getCategoryTags() {
            return categoryTags;
        }

        public void setCategoryTags(List<CategoryTags> categoryTags) {
            this.categoryTags = categoryTags;
        }
    }

    /**
     * The product's code. addDetails never overwrites it and never compares it with the other
     * product's code, so callers must merge only answers for the same product.
     */
    private String code;
    /** When the product was added to the wishlist, in epoch milliseconds (wishlist answers only). */
    private long wishListCreatedDate;
    private String name;
    private String baseProduct;
    private String brandName;
    private String brickCategory;
    private String brickSubCategory;
    private String variantType;
    private AdsData adsData;
    /**
     * Boxed: null means the answer had no quantity, which is different from 0, so unbox it only
     * after a null check.
     */
    private Integer availableQuantity;
    /**
     * Separate from variantOptions even though both hold ProductOptionItem; addDetails refreshes
     * variantOptions but leaves this list unchanged.
     */
    private List<ProductOptionItem> productOptionItems;
    private String brickName;
    private String brickCode;
    private String catalog;
    private String catalogName;
    private String seasonCode;
    private String styleType;
    private String commercialType;
    private String batchID;
    private String sourceStoreId;
    private String segmentId;
    private String experimentId;
    /**
     * responseStatus, saleStartTime, saleEndTime, lastSavedCohort and userGroup have getters but
     * no setters in this class, and addDetails does not copy them, so they keep whatever values
     * the object was built with.
     */
    private String responseStatus;
    /**
     * The sale times are boxed Longs; null means the answer had none.
     */
    private Long saleStartTime;
    private Long saleEndTime;
    private String lastSavedCohort;
    private String userGroup;
    private String burnRuleId;
    private String verticalColor;
    private String verticalName;
    private String segmentNameText;
    private String verticalNameText;
    private String brickNameText;
    private String discountPercent;
    private String dodDiscountPercent;
    private String exclusiveTill;
    private String newSizeGuideURL;
    private String returnTitle;
    private String returnContent;
    private String returnUrl;
    private String thumbnail;
    private String url;
    private String originalSize;
    /**
     * Seven separate Price fields. addDetails refreshes only price and wasPriceData, so
     * offerPrice, dodPriceData, basePrice, netPrice and priceData keep their earlier values after
     * a merge.
     */
    private Price price;
    private Price wasPriceData;
    private Price offerPrice;
    private Price dodPriceData;
    private Price basePrice;
    private Price netPrice;
    private Price priceData;
    /**
     * Kept separate from isDODEnabled; nothing here sets one from the other, so callers check
     * both.
     */
    private Long dodEndTime;
    /**
     * The raw image list in server order. populate sorts a copy by gallery index and leaves this
     * list as it is.
     */
    private List<ProductImage> images;
    private List<ExtraImage> extraImages;
    private ProductImage orderConfirmImage;
    private ProductFnlColorVariantData fnlColorVariantData;
    private ProductfnlProductData fnlProductData;
    private List<ProductOption> baseOptions;
    private List<ProductOptionItem> variantOptions;
    /**
     * Starts as an empty list, so the getter is non-null unless setProductOptionVariants is given
     * null.
     */
    private List<ProductOptionVariant> productOptionVariants = new ArrayList<>();
    /**
     * Set only through its setter; nothing here keeps it in step with selectedSize or
     * selectedProductSizeCode.
     */
    private ProductOptionVariant selectedSizeVariant;
    private List<ProductPromotion> potentialPromotions;
    private List<FeatureData> featureData;
    private List<MandatoryInfo> mandatoryInfo;
    private Stock stock;
    private BrandResponse brandResponse;
    /**
     * Tags implements Serializable, as every type held here must for a Product to serialize. A
     * field of a non-serializable type makes writing the product fail with
     * NotSerializableException once that field is set.
     */
    private Tags tags;
    private TagResponse tagResponse;
    /**
     * Four rating fields of different types, each set on its own; nothing here derives one from
     * another.
     */
    private String aggregateRating;
    private String averageRating;
    private Integer numUserRatings;
    private Integer ratingCount;
    /**
     * selectedSize and selectedProductSizeCode are two strings set independently; setting one
     * leaves the other, and selectedSizeVariant, as they were.
     */
    private String selectedSize;
    private String selectedProductSizeCode;
    /**
     * quantity and gwpQuantity are boxed and null until set, so arithmetic on them needs a null
     * check first.
     */
    private Integer quantity;
    private Integer gwpQuantity;
    /**
     * position, viewHolderPos and productType are primitive ints that read 0 until set, so 0
     * cannot tell an unset value from a real first position.
     */
    private int position;
    private int viewHolderPos;
    private int productType;
    /**
     * inStockFlag and isReturnable are boxed Booleans with three states; null means the answer did
     * not say.
     */
    private Boolean inStockFlag;
    private Boolean isReturnable;
    /**
     * The primitive flags default to false; of these, addDetails copies only
     * isShopTheLookAvailable and isBundleOfferAvailable.
     */
    private boolean isSelected;
    private boolean isAddedToCart;
    /**
     * Stays true once set, until setPushedToDataLayer(false) is called. clone copies it, so a
     * clone of a pushed product also reads as pushed.
     */
    private boolean isPushedToDataLayer;
    private boolean isBundleOfferAvailable;
    private boolean isBundleOfferApplicable;
    private boolean isShopTheLookAvailable;
    private boolean isDODEnabled;
    /**
     * Public fields that also have a getter and a setter, so a direct write bypasses the setter.
     * shouldShowSize starts true and showSizeLayout starts false.
     */
    public boolean showSizeLayout;
    public boolean shouldShowSize = true;
    /**
     * Derived lists that populate replaces with new lists. They start empty, so the getters return
     * non-null before populate has run.
     */
    private List<ProductImage> productGalleryImageUrls = new ArrayList<>();
    private List<String> productZoomImages = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseProduct() {
        return baseProduct;
    }

    public void setBaseProduct(String baseProduct) {
        this.baseProduct = baseProduct;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrickCategory() {
        return brickCategory;
    }

    public void setBrickCategory(String brickCategory) {
        this.brickCategory = brickCategory;
    }

    public String getBrickSubCategory() {
        return brickSubCategory;
    }

    /** The product's colour/size variant kind, as the analytics events report it. */
    public String getVariantType() {
        return variantType;
    }

    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }

    /** The stock left of this product (of its selected size), when the server sends it. */
    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(Integer availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    /** The product's size options, as the quick view lists them. */
    public List<ProductOptionItem> getProductOptionItems() {
        return productOptionItems;
    }

    public void setProductOptionItems(List<ProductOptionItem> productOptionItems) {
        this.productOptionItems = productOptionItems;
    }

    /** The ad this product is shown for, when it is sponsored. */
    public AdsData getAdsData() {
        return adsData;
    }

    public void setAdsData(AdsData adsData) {
        this.adsData = adsData;
    }

    public void setBrickSubCategory(String brickSubCategory) {
        this.brickSubCategory = brickSubCategory;
    }

    public String getBrickName() {
        return brickName;
    }

    public void setBrickName(String brickName) {
        this.brickName = brickName;
    }

    public String getBrickCode() {
        return brickCode;
    }

    public void setBrickCode(String brickCode) {
        this.brickCode = brickCode;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getSeasonCode() {
        return seasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        this.seasonCode = seasonCode;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public String getCommercialType() {
        return commercialType;
    }

    public void setCommercialType(String commercialType) {
        this.commercialType = commercialType;
    }

    public String getBatchID() {
        return batchID;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    public String getSourceStoreId() {
        return sourceStoreId;
    }

    public void setSourceStoreId(String sourceStoreId) {
        this.sourceStoreId = sourceStoreId;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public Long getSaleStartTime() {
        return saleStartTime;
    }

    public Long getSaleEndTime() {
        return saleEndTime;
    }

    public String getLastSavedCohort() {
        return lastSavedCohort;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getBurnRuleId() {
        return burnRuleId;
    }

    public void setBurnRuleId(String burnRuleId) {
        this.burnRuleId = burnRuleId;
    }

    public String getVerticalColor() {
        return verticalColor;
    }

    public void setVerticalColor(String verticalColor) {
        this.verticalColor = verticalColor;
    }

    public String getVerticalName() {
        return verticalName;
    }

    public void setVerticalName(String verticalName) {
        this.verticalName = verticalName;
    }

    public String getSegmentNameText() {
        return segmentNameText;
    }

    public void setSegmentNameText(String segmentNameText) {
        this.segmentNameText = segmentNameText;
    }

    public String getVerticalNameText() {
        return verticalNameText;
    }

    public void setVerticalNameText(String verticalNameText) {
        this.verticalNameText = verticalNameText;
    }

    public String getBrickNameText() {
        return brickNameText;
    }

    public void setBrickNameText(String brickNameText) {
        this.brickNameText = brickNameText;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getDodDiscountPercent() {
        return dodDiscountPercent;
    }

    public void setDodDiscountPercent(String dodDiscountPercent) {
        this.dodDiscountPercent = dodDiscountPercent;
    }

    public String getExclusiveTill() {
        return exclusiveTill;
    }

    public void setExclusiveTill(String exclusiveTill) {
        this.exclusiveTill = exclusiveTill;
    }

    public String getNewSizeGuideURL() {
        return newSizeGuideURL;
    }

    public void setNewSizeGuideURL(String newSizeGuideURL) {
        this.newSizeGuideURL = newSizeGuideURL;
    }

    public String getReturnTitle() {
        return returnTitle;
    }

    public void setReturnTitle(String returnTitle) {
        this.returnTitle = returnTitle;
    }

    public String getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(String originalSize) {
        this.originalSize = originalSize;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Price getWasPriceData() {
        return wasPriceData;
    }

    public void setWasPriceData(Price wasPriceData) {
        this.wasPriceData = wasPriceData;
    }

    public Price getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(Price offerPrice) {
        this.offerPrice = offerPrice;
    }

    public Price getDodPriceData() {
        return dodPriceData;
    }

    public void setDodPriceData(Price dodPriceData) {
        this.dodPriceData = dodPriceData;
    }

    public Price getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Price basePrice) {
        this.basePrice = basePrice;
    }

    public Price getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(Price netPrice) {
        this.netPrice = netPrice;
    }

    public Price getPriceData() {
        return priceData;
    }

    public void setPriceData(Price priceData) {
        this.priceData = priceData;
    }

    public Long getDodEndTime() {
        return dodEndTime;
    }

    public void setDodEndTime(Long dodEndTime) {
        this.dodEndTime = dodEndTime;
    }

    public List<ProductImage> getImages() {
        return images;
    }

    /**
     * Does not run populate. Call populate after it, or the gallery and zoom lists keep showing
     * the old images.
     */
    public void setImages(List<ProductImage> images) {
        this.images = images;
    }

    public List<ExtraImage> getExtraImages() {
        return extraImages;
    }

    public void setExtraImages(List<ExtraImage> extraImages) {
        this.extraImages = extraImages;
    }

    public ProductImage getOrderConfirmImage() {
        return orderConfirmImage;
    }

    public void setOrderConfirmImage(ProductImage orderConfirmImage) {
        this.orderConfirmImage = orderConfirmImage;
    }

    public ProductFnlColorVariantData getFnlColorVariantData() {
        return fnlColorVariantData;
    }

    public void setFnlColorVariantData(ProductFnlColorVariantData fnlColorVariantData) {
        this.fnlColorVariantData = fnlColorVariantData;
    }

    public ProductfnlProductData getFnlProductData() {
        return fnlProductData;
    }

    public void setFnlProductData(ProductfnlProductData fnlProductData) {
        this.fnlProductData = fnlProductData;
    }

    public List<ProductOption> getBaseOptions() {
        return baseOptions;
    }

    public void setBaseOptions(List<ProductOption> baseOptions) {
        this.baseOptions = baseOptions;
    }

    public List<ProductOptionItem> getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(List<ProductOptionItem> variantOptions) {
        this.variantOptions = variantOptions;
    }

    public List<ProductOptionVariant> getProductOptionVariants() {
        return productOptionVariants;
    }

    public void setProductOptionVariants(List<ProductOptionVariant> productOptionVariants) {
        this.productOptionVariants = productOptionVariants;
    }

    public ProductOptionVariant getSelectedSizeVariant() {
        return selectedSizeVariant;
    }

    public void setSelectedSizeVariant(ProductOptionVariant selectedSizeVariant) {
        this.selectedSizeVariant = selectedSizeVariant;
    }

    public List<ProductPromotion> getPotentialPromotions() {
        return potentialPromotions;
    }

    public void setPotentialPromotions(List<ProductPromotion> potentialPromotions) {
        this.potentialPromotions = potentialPromotions;
    }

    public List<FeatureData> getFeatureData() {
        return featureData;
    }

    public void setFeatureData(List<FeatureData> featureData) {
        this.featureData = featureData;
    }

    public List<MandatoryInfo> getMandatoryInfo() {
        return mandatoryInfo;
    }

    public void setMandatoryInfo(List<MandatoryInfo> mandatoryInfo) {
        this.mandatoryInfo = mandatoryInfo;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public BrandResponse getBrandResponse() {
        return brandResponse;
    }

    public void setBrandResponse(BrandResponse brandResponse) {
        this.brandResponse = brandResponse;
    }

    public Tags getTags() {
        return tags;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    /** The product's tags as the tag service answers them. */
    public TagResponse getTagResponse() {
        return tagResponse;
    }

    public void setTagResponse(TagResponse tagResponse) {
        this.tagResponse = tagResponse;
    }

    public String getAggregateRating() {
        return aggregateRating;
    }

    public void setAggregateRating(String aggregateRating) {
        this.aggregateRating = aggregateRating;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public Integer getNumUserRatings() {
        return numUserRatings;
    }

    public void setNumUserRatings(Integer numUserRatings) {
        this.numUserRatings = numUserRatings;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    public String getSelectedProductSizeCode() {
        return selectedProductSizeCode;
    }

    public void setSelectedProductSizeCode(String selectedProductSizeCode) {
        this.selectedProductSizeCode = selectedProductSizeCode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getGwpQuantity() {
        return gwpQuantity;
    }

    public void setGwpQuantity(Integer gwpQuantity) {
        this.gwpQuantity = gwpQuantity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getViewHolderPos() {
        return viewHolderPos;
    }

    public void setViewHolderPos(int viewHolderPos) {
        this.viewHolderPos = viewHolderPos;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public Boolean getInStockFlag() {
        return inStockFlag;
    }

    public void setInStockFlag(Boolean inStockFlag) {
        this.inStockFlag = inStockFlag;
    }

    /**
     * Returns the boxed value, so using it directly in a condition throws NullPointerException
     * when the answer left it out; Boolean.TRUE.equals avoids that.
     */
    public Boolean isReturnable() {
        return isReturnable;
    }

    public void setReturnable(Boolean isReturnable) {
        this.isReturnable = isReturnable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isAddedToCart() {
        return isAddedToCart;
    }

    public void setAddedToCart(boolean isAddedToCart) {
        this.isAddedToCart = isAddedToCart;
    }

    public boolean isPushedToDataLayer() {
        return isPushedToDataLayer;
    }

    public void setPushedToDataLayer(boolean isPushedToDataLayer) {
        this.isPushedToDataLayer = isPushedToDataLayer;
    }

    public boolean isBundleOfferAvailable() {
        return isBundleOfferAvailable;
    }

    public void setBundleOfferAvailable(boolean isBundleOfferAvailable) {
        this.isBundleOfferAvailable = isBundleOfferAvailable;
    }

    public boolean isBundleOfferApplicable() {
        return isBundleOfferApplicable;
    }

    public void setBundleOfferApplicable(boolean isBundleOfferApplicable) {
        this.isBundleOfferApplicable = isBundleOfferApplicable;
    }

    public boolean isShopTheLookAvailable() {
        return isShopTheLookAvailable;
    }

    public void setShopTheLookAvailable(boolean isShopTheLookAvailable) {
        this.isShopTheLookAvailable = isShopTheLookAvailable;
    }

    public boolean isDODEnabled() {
        return isDODEnabled;
    }

    public void setDODEnabled(boolean isDODEnabled) {
        this.isDODEnabled = isDODEnabled;
    }

    public boolean isShowSizeLayout() {
        return showSizeLayout;
    }

    public void setShowSizeLayout(boolean showSizeLayout) {
        this.showSizeLayout = showSizeLayout;
    }

    public boolean isShouldShowSize() {
        return shouldShowSize;
    }

    public void setShouldShowSize(boolean shouldShowSize) {
        this.shouldShowSize = shouldShowSize;
    }

    /**
     * Returns the live list. After the next populate, this object holds a new list and the one
     * returned earlier no longer follows it.
     */
    public List<ProductImage> getProductGalleryImageUrls() {
        return productGalleryImageUrls;
    }

    /**
     * A list set here is dropped by the next populate, or by an addDetails call that brings
     * images.
     */
    public void setProductGalleryImageUrls(List<ProductImage> productGalleryImageUrls) {
        this.productGalleryImageUrls = productGalleryImageUrls;
    }

    /**
     * Holds only URL strings in gallery-index order; which format put each URL here is not kept.
     */
    public List<String> getProductZoomImages() {
        return productZoomImages;
    }

    public void setProductZoomImages(List<String> productZoomImages) {
        this.productZoomImages = productZoomImages;
    }
    /** The product's images, never null. */
    public List<ProductImage> fetchImages() {
        // When images is null, this returns the shared immutable empty list, so adding to it
        // throws UnsupportedOperationException; otherwise it returns the stored list itself.
        return images != null ? images : Collections.<ProductImage>emptyList();
    }

    /**
     * Picks the gallery ("product" format) and zoom ("zoom" or "superZoomPdp" format) image URLs
     * out of the images, in gallery order.
     */
    public void populate() {
        // New lists on each call, so running populate twice never doubles entries, and lists
        // handed out earlier stay unchanged.
        productGalleryImageUrls = new ArrayList<>();
        productZoomImages = new ArrayList<>();
        // Sorting a copy leaves images itself in the server's order.
        List<ProductImage> sorted = new ArrayList<>(fetchImages());
        // List.sort is stable, so images with equal gallery indexes keep their server order, and
        // Integer.compare cannot overflow the way a subtraction could. Example: [zoom z2 at index
        // 2, product p0 at 0, product with null URL at 1, superZoomPdp z0 at 0] sorts to p0, z0,
        // the null one, z2, giving gallery [p0] and zoom [z0, z2].
        sorted.sort((a, b) -> Integer.compare(a.getGalleryIndex(), b.getGalleryIndex()));
        for (ProductImage image : sorted) {
            String imageUrl = image.getUrl();
            // An image without a URL goes into neither list, whatever its format.
            if (imageUrl == null) {
                continue;
            }
            // The constant comes first, so a null format gives false and the image is skipped;
            // formats other than these three are ignored.
            if ("product".equalsIgnoreCase(image.getFormat())) {
                // The gallery keeps the whole ProductImage, while the zoom list keeps only the URL
                // string.
                productGalleryImageUrls.add(image);
            } else if ("zoom".equalsIgnoreCase(image.getFormat())
                    || "superZoomPdp".equalsIgnoreCase(image.getFormat())) {
                productZoomImages.add(imageUrl);
            }
        }
    }

    /** Takes the details that a full product answer has and this one lacks. */
    public void addDetails(Product product) {
        // Throws NullPointerException when product is null. Images are replaced only when the
        // other product has some: with null images there, this product keeps its images and
        // gallery.
        if (product.images != null) {
            images = product.images;
            // Rebuilds the gallery and zoom lists from the new images; without this call they
            // would still show the previous images.
            populate();
        }
        // Each field is copied only when the other product has it, so a sparse answer never clears
        // what this product already holds; the copied objects are shared between the two products,
        // not duplicated.
        if (product.baseOptions != null) baseOptions = product.baseOptions;
        if (product.variantOptions != null) variantOptions = product.variantOptions;
        if (product.fnlColorVariantData != null) fnlColorVariantData = product.fnlColorVariantData;
        if (product.fnlProductData != null) fnlProductData = product.fnlProductData;
        if (product.featureData != null) featureData = product.featureData;
        if (product.mandatoryInfo != null) mandatoryInfo = product.mandatoryInfo;
        if (product.potentialPromotions != null) potentialPromotions = product.potentialPromotions;
        if (product.stock != null) stock = product.stock;
        if (product.price != null) price = product.price;
        if (product.wasPriceData != null) wasPriceData = product.wasPriceData;
        if (product.returnTitle != null) returnTitle = product.returnTitle;
        if (product.returnContent != null) returnContent = product.returnContent;
        if (product.returnUrl != null) returnUrl = product.returnUrl;
        // These two primitives are copied without a check, so a false in the other product turns a
        // true here off.
        isShopTheLookAvailable = product.isShopTheLookAvailable;
        isBundleOfferAvailable = product.isBundleOfferAvailable;
    }

    @Override
    public Product clone() {
        try {
            return (Product) super.clone();
        } catch (CloneNotSupportedException e) {
            // Product implements Cloneable, so super.clone cannot throw here; the AssertionError
            // keeps the checked exception out of the method's signature.
            throw new AssertionError(e);
        }
    }

    /**
     * A primitive long, so it reads 0 when the answer had no date.
     */
    public long getWishListCreatedDate() {
        return wishListCreatedDate;
    }

    public void setWishListCreatedDate(long wishListCreatedDate) {
        this.wishListCreatedDate = wishListCreatedDate;
    }

    /** The product's ratings, as the product page keeps them once fetched. */
    private com.vallelia.ajio.services.data.ratings.RatingsResponse ratingsResponse;

    /**
     * addDetails leaves the ratings untouched, so they stay as last set here.
     */
    public com.vallelia.ajio.services.data.ratings.RatingsResponse getRatingsResponse() {
        return ratingsResponse;
    }

    public void setRatingsResponse(com.vallelia.ajio.services.data.ratings.RatingsResponse ratingsResponse) {
        this.ratingsResponse = ratingsResponse;
    }

    /** The product's size guide data, which the size recommendation is asked with. */
    private ProductSizeGuideData productSizeGuideData;

    public ProductSizeGuideData getProductSizeGuideData() {
        return productSizeGuideData;
    }

    public void setProductSizeGuideData(ProductSizeGuideData productSizeGuideData) {
        this.productSizeGuideData = productSizeGuideData;
    }

    /** The sizes the listing shows under the product's card. */
    private ProductSizeData productSizeData;

    public ProductSizeData getProductSizeData() {
        return productSizeData;
    }

    public void setProductSizeData(ProductSizeData productSizeData) {
        this.productSizeData = productSizeData;
    }

    /** The average rating as the cart's analytics send it. */
    private String rating;

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /** The free gifts that come with the product (the freebies sheet lists them). */
    private ArrayList<com.vallelia.ajio.services.data.freebies.FreebieGift> giftPromotion;

    /**
     * giftPromotion, postsResponse and returnWindow have getters only, so other code cannot change
     * them through this class.
     */
    public ArrayList<com.vallelia.ajio.services.data.freebies.FreebieGift> getGiftPromotion() {
        return giftPromotion;
    }

    /** The styling-ideas posts (Fleek) shown on the product page. */
    private com.vallelia.ajio.services.data.Product.fleek.PostsResponse postsResponse;

    public com.vallelia.ajio.services.data.Product.fleek.PostsResponse getPostsResponse() {
        return postsResponse;
    }

    /** The number of days within which the product can be returned or exchanged; null when not sent. */
    private Integer returnWindow;

    public Integer getReturnWindow() {
        return returnWindow;
    }

    /** True for a Luxe product; the recently viewed list sets it from the stored store type. */
    private boolean storeType;

    /**
     * Reads false until setStoreType is called.
     */
    public boolean getStoreType() {
        return storeType;
    }

    public void setStoreType(boolean storeType) {
        this.storeType = storeType;
    }

    /** The product page's useful links ("More from this brand" ...), each a text and its page. */
    private ArrayList<LuxePdpLinks> luxePdpLinks;

    public ArrayList<LuxePdpLinks> getLuxePdpLinks() {
        return luxePdpLinks;
    }

    public void setLuxePdpLinks(ArrayList<LuxePdpLinks> luxePdpLinks) {
        this.luxePdpLinks = luxePdpLinks;
    }

    /** Whether the product is out of stock or not a valid product any more; false unless set. */
    private boolean isOOSOrBogus;

    public boolean isOOSOrBogus() {
        return isOOSOrBogus;
    }

    public void setOOSOrBogus(boolean isOOSOrBogus) {
        this.isOOSOrBogus = isOOSOrBogus;
    }

    /** The price a bundle offer's footer totals for the primary product (its price, or 0 when unpriced). */
    private double finalPrice;

    /**
     * Nothing here computes it from price; callers must set it themselves.
     */
    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }
}
