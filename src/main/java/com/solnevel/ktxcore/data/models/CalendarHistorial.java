package com.solnevel.ktxcore.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/**
 * Local table registered by DatabaseContentProvider; nothing in the app reads or writes its rows
 * yet, so it holds only the row id.
 */
@Table(name = "CalendarHistorial")
public class CalendarHistorial extends Model {
}
