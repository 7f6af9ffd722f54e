package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class GetContactPhotoCommand extends ContactBaseRequest {

    GetContactPhotoCommand(IBaseGmailClient client, String photoId) {
        super(client);
        requestUri = StringHelper.replace(photoId, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
        requestMethod = EncodedStrings.decode(new byte[]{});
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
