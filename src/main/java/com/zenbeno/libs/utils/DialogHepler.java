/*
 * Empty utility class with no fields or methods.
 */
package com.zenbeno.libs.utils;

public class DialogHepler {
}
