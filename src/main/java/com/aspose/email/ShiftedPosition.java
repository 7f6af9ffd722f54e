package com.aspose.email;

class ShiftedPosition extends PackedPosition {
    // Same index bits as the base layout, but the block starts at bit 19.
    ShiftedPosition(long value) {
        this.index = (int) ((4294967295L & value & 65504L) >> 5);
        this.block = (int) ((4294967295L & value) >> 19);
        this.value = value;
    }
}
