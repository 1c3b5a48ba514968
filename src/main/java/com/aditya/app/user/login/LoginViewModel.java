/*
 * Holds nothing; it declares no fields or methods.
 */
package com.aditya.app.user.login;

public class LoginViewModel {
}
