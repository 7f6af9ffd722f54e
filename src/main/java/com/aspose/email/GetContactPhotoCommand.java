package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class GetContactPhotoCommand extends ContactBaseRequest {

    GetContactPhotoCommand(IBaseGmailClient client, String photoId) {
        super(client);
        requestUri = StringHelper.replace(photoId, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }

    @Override
    protected void handleResponse(String contentType, byte[] data, TextBuilder cancellationState) {
        photo = new ContactPhoto(data, -1);
    }

    protected ContactPhoto photo;

    public final ContactPhoto getPhoto() {
        return photo;
    }
}
