/*
 * Declares an empty helper class with no fields or methods.
 */
package com.zenbeno.hengran.utils;

public class LBSHelper {
}
