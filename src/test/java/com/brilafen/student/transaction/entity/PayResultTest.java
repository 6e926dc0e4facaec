/*
 * Checks that PayResult takes resultStatus, memo and result from the map it is given, keeping an
 * empty result as empty. A null map is expected to leave all three getters null instead of
 * throwing.
 */
package com.brilafen.student.transaction.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsTheThreeEntriesOfTheAlipayResultMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        raw.put("memo", "用户取消");
        raw.put("result", "");
        PayResult cancelled = new PayResult(raw);
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户取消", cancelled.getMemo());
        assertEquals("", cancelled.getResult());

        PayResult none = new PayResult(null);
        assertNull(none.getResultStatus());
        assertNull(none.getMemo());
        assertNull(none.getResult());
    }
}
