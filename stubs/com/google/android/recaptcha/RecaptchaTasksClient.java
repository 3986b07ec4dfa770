// Stand-in for reCAPTCHA's RecaptchaTasksClient, named only by dead code (app.core.MultiAdapter): members only.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task executeTask(RecaptchaAction action);
}
