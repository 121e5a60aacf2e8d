package com.telritec.vdn.eventbus;

/**
 * Evenement UpdateCellsMessageEvent, demande la mise à jour des cells
 */
public class UpdateCellsMessageEvent {
}
