/*
 * Nav entry for Jio Prime status, holding whether the user is Prime and whether the account is
 * linked.
 */
package com.vallelia.ajio.services.data.Home;

public class JioPrimePojo implements NavImpl{

    public boolean isPrime = false,isLinked = false;

    public JioPrimePojo(boolean isPrime, boolean isLinked) {
        this.isPrime = isPrime;
        this.isLinked = isLinked;
    }

    public boolean isLinked() {
        return isLinked;
    }

    public boolean isPrime() {
        return isPrime;
    }

    public void setLinked(boolean linked) {
        isLinked = linked;
    }

    public void setPrime(boolean prime) {
        isPrime = prime;
    }

    /**
     * Always a leaf with no name or parent name, so it has no label of its own or child entries in
     * the navigation tree.
     */
    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public String getThisName() {
        return null;
    }

    @Override
    public String getThisParentName() {
        return null;
    }
}
