package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CGGLogTest {

    @Test
    public void defaultLevelLogsErrorsOnly() {
        Exception cause = new Exception("cause");
        CGGLog.w("CGGLogTest", "a warning");
        CGGLog.e("CGGLogTest", "an error", cause);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CGGLogTest");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("an error", logs.get(0).msg);
        assertSame(cause, logs.get(0).throwable);
    }
}
