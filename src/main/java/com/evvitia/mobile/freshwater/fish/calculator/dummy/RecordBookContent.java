/*
 * Holds record book entries twice: as an ordered list and as a map keyed by the string form of
 * each id, so callers can iterate or look one up by id. addItem and addAllItems update both
 * collections, while each setter replaces only one of them.
 */
package com.evvitia.mobile.freshwater.fish.calculator.dummy;

import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data Container for Record Book Content
 */
public class RecordBookContent {

    /**
     * A list of record book items.
     */
    public List<RecordBook> items = new ArrayList<RecordBook>();

    /**
     * A map of record book items, by ID.
     */
    public Map<String, RecordBook> itemsAsMap = new HashMap<String, RecordBook>();

    public void addItem(RecordBook item) {
        items.add(item);
        // A repeated id replaces the map entry, but the list keeps both items.
        itemsAsMap.put(String.valueOf(item.getId()), item);
    }
    
    public void addAllItems(List<RecordBook> recordItems) {
    	items.addAll(recordItems);
        for (RecordBook item : recordItems) {
		
        	itemsAsMap.put(String.valueOf(item.getId()), item);
        }
    }

	public List<RecordBook> getItems() {
		return items;
	}

	public void setItems(List<RecordBook> items) {
		this.items = items;
	}

	public Map<String, RecordBook> getItemsAsMap() {
		return itemsAsMap;
	}

	public void setItemsAsMap(Map<String, RecordBook> itemsAsMap) {
		this.itemsAsMap = itemsAsMap;
	}
}
