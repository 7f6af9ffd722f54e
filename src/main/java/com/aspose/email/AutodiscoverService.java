package com.aspose.email;

class AutodiscoverService {
}
