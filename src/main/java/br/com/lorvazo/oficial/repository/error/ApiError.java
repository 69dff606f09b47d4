/*
 * An error model that is either filled by Gson from a server error body or built locally around a
 * string resource id. The getters fall back between pairs of fields and never return null for
 * message or description.
 */
package br.com.lorvazo.oficial.repository.error;

import br.com.lorvazo.oficial.util2.StringUtils2;

public class ApiError {

    private String primaryMessage;
    private String message;
    private String description;
    private String detailedDescription;

    private String body;

    /**
     * Stays zero when not set, and ErrorDialogHelper treats zero as having no resource.
     */
    private int resourceId;

    public ApiError() {
    }

    public ApiError(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * For example, a blank message with primaryMessage "X" returns "X", and when both are blank
     * the result is "".
     */
    public String getMessage() {
        return StringUtils2.isNotBlank(message)
            ? message
            : StringUtils2.isNotBlank(primaryMessage)
            ? primaryMessage
            : "";
    }

    public void setMessage(String message) {
        // Writes both fields, so getMessage returns the new value whichever field it finds first.
        this.primaryMessage = message;
        this.message = message;
    }

    public String getDescription() {

        return StringUtils2.isNotBlank(detailedDescription)
            ? detailedDescription
            : StringUtils2.isNotBlank(description)
            ? description
            : "";
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
