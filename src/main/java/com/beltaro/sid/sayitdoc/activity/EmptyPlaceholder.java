/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.beltaro.sid.sayitdoc.activity;

class EmptyPlaceholder {}
