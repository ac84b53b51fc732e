/*
 * Global and per-severity switches, all off by default, read by syncError2.
 */
package com.galsavik.jioads.cdnlogging

class ErrorFlags {
    var highEnabled = false
    var medEnabled = false
    var lowEnabled = false
    var allEnabled = false
}
