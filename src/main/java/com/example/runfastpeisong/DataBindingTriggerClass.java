package com.example.runfastpeisong;

/**
 * Empty class with no fields or methods, so it carries no behavior.
 */
public class DataBindingTriggerClass {
}
