package com.rensavex.excel.entity;

/** Posted on EventBus when a document is saved. */
public class SaveDocEvent {
}
