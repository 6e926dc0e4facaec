package com.brilafen.student.transaction.entity;

import java.util.Map;

/**
 * The result map PayTask.payV2 returns, read into its three entries: resultStatus ("9000" is
 * paid, "6001" cancelled by the user...), result (the signed answer) and memo (the reason shown
 * to the user). A null map or a missing key leaves that entry null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three entries null instead of throwing. Compare as
        // "9000".equals(getResultStatus()) so a null status reads as not paid.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
