/*
 * Carries one nullable autloLoad flag that defaults to true.
 */
package net.lordevan.mobile.ads.models

class AdConfiguration(
        var autloLoad: Boolean?=true
)
