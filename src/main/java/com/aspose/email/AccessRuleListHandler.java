package com.aspose.email;

class AccessRuleListHandler {
}
