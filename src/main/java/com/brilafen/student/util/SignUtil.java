/*
 * Declares an empty utility class with no fields or methods.
 */
package com.brilafen.student.util;

public class SignUtil {
}
