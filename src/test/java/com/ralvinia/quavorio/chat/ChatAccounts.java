/*
 * Creates server accounts for the chat tests by posting forms to the test server and keeping the
 * ids its replies return. register asks for an SMS code, reads that code straight from the
 * server's store and registers. seeker and employer then post further steps through as(), which
 * adds the account's ids and a role to each form. Every request goes through post(), which encodes
 * the pairs, parses the JSON reply and throws an AssertionError on any reply whose success is not
 * 1.
 */
package com.ralvinia.quavorio.chat;

import com.google.gson.Gson;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** An account set up the way its own app would: registered, resume done or company, store and job posted. */
final class ChatAccounts {
    /**
     * The password is the same one register sends, so open() in the tests can sign in with it.
     * Both ids come from the registration reply.
     */
    final String password = "secret1", userId, companyId;
    /**
     * Only employer() sets this, so it stays null for seekers and for plain registered accounts.
     */
    String jobId;

    /**
     * The reply nests the user id under "dy" and the company id under "dz". A reply that lacks
     * either map throws a NullPointerException here.
     */
    private ChatAccounts(Map<?, ?> reply) {
        userId = String.valueOf(((Map<?, ?>) reply.get("dy")).get("user_id"));
        companyId = String.valueOf(((Map<?, ?>) reply.get("dz")).get("company_id"));
    }

    static ChatAccounts register(String mobile) throws Exception {
        // This must come first: the store holds a code for the mobile only after the code is
        // requested. One registration gives both a user and a company id, so any account can act
        // in either role.
        post("Message/send_msg", "mobile", mobile, "code_type", "register");
        String code = TestQuavoRioApplication.server.store().smsCode(mobile);
        return new ChatAccounts(post("User/register", "mobile", mobile, "password", "secret1", "code", code));
    }

    /** A job seeker (male) with a complete resume. */
    static ChatAccounts seeker(String mobile, String name) throws Exception {
        ChatAccounts a = register(mobile);
        a.as("user", "User/register_by_step", "step", "base", "true_name", name, "gender", "男", "birthday", "1995-05-01");
        a.as("user", "User/register_by_step", "step", "intention", "expected_job_position_id", "101");
        a.as("user", "User/register_by_step", "step", "self_evaluate", "self_evaluate", "踏实肯干");
        return a;
    }

    /** An employer with a company, one store and one open job. */
    static ChatAccounts employer(String mobile, String name, String company, String job) throws Exception {
        ChatAccounts a = register(mobile);
        a.as("company", "Company/register_by_step", "step", "base", "logo", "logo.png", "true_name", name, "position_id", "202");
        // The merchant step's reply list carries the merchant_id that the job post below needs for
        // merchant_ids.
        Map<?, ?> m = (Map<?, ?>) a.as("company", "Company/register_by_step", "step", "merchant", "company_title", company,
                "title", company, "address", "北京市朝阳区建国路1号", "merchant_lat", "39.9", "merchant_lng", "116.4").get("list");
        a.jobId = String.valueOf(((Map<?, ?>) a.as("company", "CompanyJob/post_job", "position_id", "101", "title_alias", job,
                "head_count", "3", "base_treatment", "4000-6000元", "education", "不限", "merchant_ids", String.valueOf(m.get("merchant_id"))).get("list")).get("job_id"));
        return a;
    }

    /** Posts a form as this account in a role (user / company). */
    Map<?, ?> as(String role, String path, String... kv) throws Exception {
        // copyOf pads the array with six nulls, and arraycopy fills them. For example, four caller
        // strings give ten, with the id and role pairs at indices 4 to 9. A caller key with one of
        // these names is sent twice.
        String[] all = java.util.Arrays.copyOf(kv, kv.length + 6);
        System.arraycopy(new String[]{"user_id", userId, "company_id", companyId, "link_type", role}, 0, all, kv.length, 6);
        return post(path, all);
    }

    static Map<?, ?> post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // Only the values are URL-encoded; the keys are not. A lone trailing key is dropped by the
        // i + 1 bound. For example, "a","1","b","x y" gives a=1&b=x+y.
        for (int i = 0; i + 1 < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        String reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestQuavoRioApplication.server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        Map<?, ?> r = new Gson().fromJson(reply, Map.class);
        // A reply without success makes the unboxing throw a NullPointerException rather than the
        // AssertionError.
        if (((Number) r.get("success")).intValue() != 1) throw new AssertionError(path + ": " + reply);
        return r;
    }
}
