// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.User;
import com.zendesk.sdk.model.request.UserField;
import com.zendesk.service.ZendeskCallback;

import java.util.List;
import java.util.Map;

public interface UserProvider {

    void addTags(List<String> tags, ZendeskCallback<List<String>> callback);

    void deleteTags(List<String> tags, ZendeskCallback<List<String>> callback);

    void getUserFields(ZendeskCallback<List<UserField>> callback);

    void setUserFields(Map<String, String> userFields, ZendeskCallback<Map<String, String>> callback);

    void getUser(ZendeskCallback<User> callback);
}
