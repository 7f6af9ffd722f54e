package com.aspose.email;

class GetUserSettingsResponse {
}
