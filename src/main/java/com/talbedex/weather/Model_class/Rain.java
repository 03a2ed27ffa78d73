/*
 * Declares an empty model class with no fields or methods.
 */
package com.talbedex.weather.Model_class;

public class Rain {}
