/*
 * Serializable, package-private model of a product classification: a name, a code and a list of
 * Feature entries. Each Feature has its own name and code, two flags, a unit and a list of
 * GenericValue values. Every member is a plain accessor except Feature.toString, which joins the
 * name and the values for display.
 */
package com.vallelia.ajio.services.data.Product;

import com.vallelia.ajio.services.data.FeatureUnit;
import com.calvitro.mobile.model.GenericValue;

import java.io.Serializable;
import java.util.List;

class ProductClassification implements Serializable {
    private String name;
    private String code;

    /**
     * Returns the stored list itself, or null if setFeatures was never called.
     */
    public List<Feature> getFeatures() {
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    private List<Feature> features;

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

    /**
     * A non-static inner class, so each Feature keeps a hidden reference to a
     * ProductClassification. It must be created as outer.new Feature(), and serializing a Feature
     * also writes that outer object. Serialization works only if the FeatureUnit, the value list
     * and each GenericValue are serializable at run time; otherwise writeObject throws
     * NotSerializableException.
     */
    public class Feature implements Serializable {
        private boolean comparable;
        private String code;
        private boolean range;


        private String name;
        private FeatureUnit featureUnit;

        public List<GenericValue> getFeatureValues() {
            return featureValues;
        }

        public void setFeatureValues(List<GenericValue> featureValues) {
            this.featureValues = featureValues;
        }

        private List<GenericValue> featureValues;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isComparable() {
            return comparable;
        }

        public void setComparable(boolean comparable) {
            this.comparable = comparable;
        }

        public FeatureUnit getFeatureUnit() {
            return featureUnit;
        }

        public void setFeatureUnit(FeatureUnit featureUnit) {
            this.featureUnit = featureUnit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isRange() {
            return range;
        }

        public void setRange(boolean range) {
            this.range = range;
        }

        @Override
        public String toString() {
            // String concatenation turns null into text, so a Feature with no name and no values
            // prints "null: null". Otherwise the values appear through the list's own toString.
            return name + ": " + featureValues;
        }


    }
}
