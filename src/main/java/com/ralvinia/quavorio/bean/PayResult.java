/*
 * Turns a ';'-separated result string into two fields, resultStatus and result; every other key is
 * ignored.
 */
package com.ralvinia.quavorio.bean;

/**
 * The result string of the Alipay SDK's PayTask.pay(), in its form
 * "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Splits the string on ';' and then each part at its first '=' only. Key and value are
     * trimmed, and one outer pair of braces is stripped, so "result={a=b}" gives key result and
     * value a=b. Parts with no '=' are skipped, a null input leaves both fields null, and a
     * repeated key keeps its last value.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim(), value = part.substring(eq + 1).trim();
            if (value.startsWith("{") && value.endsWith("}")) value = value.substring(1, value.length() - 1);
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("result")) result = value;
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
}
