package com.aspose.email;

class NumberNode {
}
