/*
 * Requests a contact photo; apiPath is the photo id with one substring replaced, and the raw
 * response bytes become the ContactPhoto that getPhoto() returns.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class GetContactPhotoCommand extends ContactBaseRequest {

    GetContactPhotoCommand(IBaseGmailClient client, String photoId) {
        super(client);
        apiPath = StringHelper.replace(photoId, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        method = ResourceStringDecoder.decode(new byte[]{});
    }

    @Override
    protected void handleResponse(String contentType, byte[] data, com.aspose.email.internal.text.StringAccumulator cancellationState) {
        // The content type argument is ignored, and data is wrapped whole.
        photo = new ContactPhoto(data, -1);
    }

    protected ContactPhoto photo;

    public final ContactPhoto getPhoto() {
        return photo;
    }
}
