// Stand-in for reCAPTCHA's RecaptchaAction, named only by dead code (app.core.MultiAdapter): members only.
package com.google.android.recaptcha;

public class RecaptchaAction {
}
