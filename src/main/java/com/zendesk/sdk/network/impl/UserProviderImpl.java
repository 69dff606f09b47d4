/*
 * Implements the user operations by chaining two asynchronous steps on every call. First
 * baseProvider.configureSdk supplies an SdkConfiguration; its bearer authorization header is then
 * used for the matching request sent through UserRequestSender. Each step gets an
 * AccessTokenCallback built around the caller's callback. Only the second step's success turns the
 * server response into the value the caller asked for, such as a tag list, a field map or the
 * user. A null caller callback is accepted: the requests are still made and their results dropped.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.sdk.model.request.User;
import com.zendesk.sdk.model.request.UserField;
import com.zendesk.sdk.model.request.UserFieldRequest;
import com.zendesk.sdk.model.request.UserFieldResponse;
import com.zendesk.sdk.model.request.UserResponse;
import com.zendesk.sdk.model.request.UserTagRequest;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.UserProvider;
import com.zendesk.service.ZendeskCallback;
import com.zendesk.util.CollectionUtils;
import com.zendesk.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UserProviderImpl implements UserProvider {

    /**
     * Only these two final references are held and no results are cached, so every operation
     * repeats the configuration step.
     */
    private final BaseProvider baseProvider;
    private final UserRequestSender userRequests;

    UserProviderImpl(BaseProvider baseProvider, UserRequestSender userRequests) {
        this.baseProvider = baseProvider;
        this.userRequests = userRequests;
    }

    @Override
    public void addTags(@NonNull final List<String> tags, @Nullable final ZendeskCallback<List<String>> callback) {
        // The request is sent only from onSuccess, because the authorization header it needs comes
        // from the configuration.
        baseProvider.configureSdk(new AccessTokenCallback<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                handleConfiguration(sdkConfiguration);
            }

            // Declared on the anonymous class and reached only through onSuccess above.
            public void handleConfiguration(SdkConfiguration sdkConfiguration) {
                UserTagRequest body = new UserTagRequest();
                // Tags go in the request body here, whereas deleteTags sends them as one string.
                body.setTags(CollectionUtils.ensureEmpty(tags));

                userRequests.addTags(sdkConfiguration.getBearerAuthorizationHeader(), body, new AccessTokenCallback<UserResponse>(callback) {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        handleUserResponse(userResponse);
                    }

                    public void handleUserResponse(UserResponse userResponse) {
                        // The caller gets the tags on the user the server returned, not just the
                        // ones passed in. When the response or its user is missing, extractTags
                        // supplies an empty list.
                        if (callback != null) {
                            callback.onSuccess(extractTags(userResponse));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void deleteTags(@NonNull final List<String> tags, @Nullable final ZendeskCallback<List<String>> callback) {
        baseProvider.configureSdk(new AccessTokenCallback<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                handleConfiguration(sdkConfiguration);
            }

            public void handleConfiguration(SdkConfiguration sdkConfiguration) {
                // The list is joined by StringUtils.toCsvString into the single string that
                // UserRequestSender.deleteTags takes.
                String tagString = StringUtils.toCsvString(CollectionUtils.ensureEmpty(tags));
                userRequests.deleteTags(sdkConfiguration.getBearerAuthorizationHeader(), tagString, new AccessTokenCallback<UserResponse>(callback) {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        handleUserResponse(userResponse);
                    }

                    public void handleUserResponse(UserResponse userResponse) {
                        if (callback != null) {
                            callback.onSuccess(extractTags(userResponse));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getUserFields(@Nullable final ZendeskCallback<List<UserField>> callback) {
        baseProvider.configureSdk(new AccessTokenCallback<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                handleConfiguration(sdkConfiguration);
            }

            public void handleConfiguration(SdkConfiguration sdkConfiguration) {
                // Only the authorization header is needed; this request sends no body.
                userRequests.getUserFields(sdkConfiguration.getBearerAuthorizationHeader(), new AccessTokenCallback<UserFieldResponse>(callback) {
                    @Override
                    public void onSuccess(UserFieldResponse userFieldResponse) {
                        handleUserFieldResponse(userFieldResponse);
                    }

                    public void handleUserFieldResponse(UserFieldResponse userFieldResponse) {
                        if (callback != null) {
                            callback.onSuccess(userFieldResponse.getUserFields());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setUserFields(@NonNull final Map<String, String> userFields, @Nullable final ZendeskCallback<Map<String, String>> callback) {
        baseProvider.configureSdk(new AccessTokenCallback<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                handleConfiguration(sdkConfiguration);
            }

            public void handleConfiguration(SdkConfiguration sdkConfiguration) {
                // The caller's map becomes the body as given. The callback later receives the
                // field map of the returned user, not this map.
                UserFieldRequest body = new UserFieldRequest(userFields);

                userRequests.setUserFields(sdkConfiguration.getBearerAuthorizationHeader(), body, new AccessTokenCallback<UserResponse>(callback) {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        handleUserResponse(userResponse);
                    }

                    public void handleUserResponse(UserResponse userResponse) {
                        if (callback != null) {
                            callback.onSuccess(extractUserFields(userResponse));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getUser(@Nullable final ZendeskCallback<User> callback) {
        baseProvider.configureSdk(new AccessTokenCallback<SdkConfiguration>(callback) {
            @Override
            public void onSuccess(SdkConfiguration sdkConfiguration) {
                handleConfiguration(sdkConfiguration);
            }

            public void handleConfiguration(SdkConfiguration sdkConfiguration) {

                userRequests.getUser(sdkConfiguration.getBearerAuthorizationHeader(), new AccessTokenCallback<UserResponse>(callback) {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        handleUserResponse(userResponse);
                    }

                    public void handleUserResponse(UserResponse userResponse) {
                        if (callback != null) {
                            // Delivers the user object from the response as it is.
                            callback.onSuccess(userResponse.getUser());
                        }
                    }
                });
            }
        });
    }

    @NonNull
    private List<String> extractTags(UserResponse userResponse) {
        // A missing response or missing user gives a new empty mutable list; otherwise the user's
        // tag list is returned.
        return (userResponse != null && userResponse.getUser() != null) ? userResponse.getUser().getTags() : new ArrayList<String>();
    }

    @NonNull
    private Map<String, String> extractUserFields(UserResponse userResponse) {
        // Same fallback as extractTags: a missing response or user gives a new empty HashMap.
        return (userResponse != null && userResponse.getUser() != null) ? userResponse.getUser().getUserFields() : new HashMap<String,String>();
    }
}
