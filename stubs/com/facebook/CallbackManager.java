// Stand-in for com.facebook.CallbackManager of the Facebook SDK (not served here): the activity-result hub that login
// and share dialogs register with. Here the stand-in dialogs answer at once, so there is nothing to route.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
