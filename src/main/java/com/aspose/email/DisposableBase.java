package com.aspose.email;

import com.aspose.email.system.IDisposable;

// Helper : Disposable Base Class
abstract class DisposableBase implements IDisposable {
}
