/*
 * Empty callback type with no methods; TfCardListAdapter accepts one through its setListener
 * method.
 */
package com.galsaza.b.tfcard;

public abstract interface ActionListener
{
}
