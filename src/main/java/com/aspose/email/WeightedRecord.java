package com.aspose.email;

class WeightedRecord extends IndexPairItem {
    /** Weight of the record. */
    private final double weight;

    public final double getWeight() {
        return weight;
    }

    /** Creates a new weighted entry.
     * @param weight_of_the_record The weight of the record. */
    public WeightedRecord(int record_index, int order_index, double weight_of_the_record) {
    	super(record_index, order_index);
        weight = weight_of_the_record;
    }
}
