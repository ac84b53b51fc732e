package com.calvitro.mobile.model.product;

import com.calvitro.mobile.model.FeatureUnit;
import com.calvitro.mobile.model.GenericValue;

import java.io.Serializable;
import java.util.List;

/**
 * A product classification with its features.
 */
public class ProductClassification implements Serializable {

    /**
     * The product classification code.
     */
    private String code;

    /**
     * A list of features.
     */
    private List<Feature> features;

    /**
     * The product classification name.
     */
    private String name;

    /**
     * A product classification feature.
     */
    public class Feature implements Serializable {

        /**
         * Feature code.
         */
        private String code;

        /**
         * True if the feature can be compared, false otherwise.
         */
        private boolean comparable;

        /**
         * Feature unit.
         */
        private FeatureUnit featureUnit;

        /**
         * Feature values.
         */
        private List<GenericValue> featureValues;

        /**
         * Feature name.
         */
        private String name;

        /**
         * True if the feature has a range of values, false otherwise.
         */
        private boolean range;

        /**
         * Return the feature code.
         *
         * @return code
         */
        public String getCode() {
            // Feature is a non-static inner class, so each instance holds its enclosing
            // ProductClassification and serializing a Feature also serializes that outer object.
            return code;
        }

        /**
         * Return the feature unit.
         *
         * @return feature unit
         */
        public FeatureUnit getFeatureUnit() {
            return featureUnit;
        }

        /**
         * Return a list of feature values.
         *
         * @return feature values
         */
        public List<GenericValue> getFeatureValues() {
            // Returns the stored list itself, not a copy, so callers see and cause later changes.
            return featureValues;
        }

        /**
         * Return the feature name.
         *
         * @return name
         */
        public String getName() {
            return name;
        }

        /**
         * Check if the feature can be compared.
         *
         * @return true if comparable, false otherwise
         */
        public boolean isComparable() {
            // Defaults to false when never set.
            return comparable;
        }

        /**
         * Check if the feature is a range.
         *
         * @return true if range, false otherwise
         */
        public boolean isRange() {
            return range;
        }

        /**
         * Set the code.
         *
         * @param code feature code
         */
        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Set if comparable.
         *
         * @param comparable true if comparable, false otherwise
         */
        public void setComparable(boolean comparable) {
            this.comparable = comparable;
        }

        /**
         * Set the feature unit.
         *
         * @param featureUnit feature unit
         */
        public void setFeatureUnit(FeatureUnit featureUnit) {
            this.featureUnit = featureUnit;
        }

        /**
         * Set a list of feature values.
         *
         * @param featureValues feature values
         */
        public void setFeatureValues(List<GenericValue> featureValues) {
            // Keeps the caller's list as given; null is accepted and returned later unchanged.
            this.featureValues = featureValues;
        }

        /**
         * Set the name of the feature.
         *
         * @param name feature name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Set if the feature has a range of values.
         *
         * @param range true if yes, false otherwise
         */
        public void setRange(boolean range) {
            this.range = range;
        }

        @Override
        public String toString() {
            // A null name or list prints as "null"; each value's text comes from GenericValue's
            // own toString.
            return name + ": " + featureValues;
        }
    }

    /**
     * Return the product classification code.
     *
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * Return a list of features.
     *
     * @return features
     */
    public List<Feature> getFeatures() {
        // Returns the stored list itself, not a copy; may be null if never set.
        return features;
    }

    /**
     * Return the product classification name.
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the code of this classification.
     *
     * @param code code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Set the features related to this product classification.
     *
     * @param features features
     */
    public void setFeatures(List<Feature> features) {
        // Keeps the caller's list as given, so later edits to that list show here.
        this.features = features;
    }

    /**
     * Set the name of this product classification.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }
}
