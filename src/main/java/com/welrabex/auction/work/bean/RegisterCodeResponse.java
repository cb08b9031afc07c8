/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.welrabex.auction.work.bean;

public class RegisterCodeResponse {
}
