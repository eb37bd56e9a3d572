/*
 * Runs CodeCountdownHandler on Robolectric's paused main looper, advancing virtual time to check
 * the label, the disabled state and the final resend state of a TextView.
 */
package com.yr.zjdq.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeCountdownHandlerTest {

    @Test
    public void countsDownOnceASecondThenEnablesResend() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        CodeCountdownHandler handler = new CodeCountdownHandler();
        handler.setTextView(view);
        handler.start();
        assertFalse(view.isEnabled());
        assertEquals("60秒后发送", view.getText().toString());

        // One virtual second lowers the count by one, from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后发送", view.getText().toString());

        // The restart shows 60 again; after two seconds the label must read 58 (60, 59, 58),
        // whereas two tick chains running side by side would give 56.
        handler.start(); // a restart runs one countdown, not two
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("58秒后发送", view.getText().toString());

        // 58 more seconds take the count from 58 to zero, after which the view is enabled again
        // and the handler reports itself inactive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertTrue(view.isEnabled());
        assertFalse(handler.isActive());
        assertEquals("重新发送", view.getText().toString());
    }
}
