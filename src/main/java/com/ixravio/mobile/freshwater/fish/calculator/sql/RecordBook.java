/*
 * Holds the columns of one saved catch as plain fields; the tests read it back through
 * RecordBookOperations.
 */
package com.ixravio.mobile.freshwater.fish.calculator.sql;

import java.io.Serializable;

/**
 * One catch in the record book, a row of record_book. It is Serializable so that screens can
 * hand it on in an intent extra or a fragment argument.
 */
public class RecordBook implements Serializable {

    /**
     * The value is fixed, so the serialized form does not depend on a computed one when a record
     * is put into an extra and read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A new instance has 0. A record read back carries its stored id, and an edit keeps that id,
     * so saving it updates the row instead of adding one.
     */
    private int id;
    private String fish;
    private String lake;
    /**
     * Length and girth are kept as text, such as "20" and "0", while weight is a number.
     */
    private String length;
    private String girth;
    /**
     * The date is text in the form "2024-05-01", as the date button shows it.
     */
    private String date;
    private double weight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFish() {
        return fish;
    }

    public void setFish(String fish) {
        this.fish = fish;
    }

    public String getLake() {
        return lake;
    }

    public void setLake(String lake) {
        this.lake = lake;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getGirth() {
        return girth;
    }

    public void setGirth(String girth) {
        this.girth = girth;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
