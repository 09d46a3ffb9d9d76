// Stand-in for com.facebook.login.widget.LoginButton of the Facebook SDK (not served here): the sign-in button view the
// profile layout holds. Only what the layout needs so far: a Button inflated from XML.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
