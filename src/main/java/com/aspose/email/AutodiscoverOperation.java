package com.aspose.email;

class AutodiscoverOperation {
}
