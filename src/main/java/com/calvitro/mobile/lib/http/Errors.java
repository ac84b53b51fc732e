package com.calvitro.mobile.lib.http;

/**
 * An error body in the message form ({"messages":[{"key","value"}]}), as the commerce client reads
 * it; the same shape as the payment client's Errors.
 */
public class Errors extends payment.ril.com.network.Errors {
}
