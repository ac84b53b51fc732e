/*
 * Empty base type that ItemHolder extends to hold row views.
 */
package com.vallelia.ajio.myaccount.myaccount.adapter

internal open class ViewHolder
