/*
 * Value record wrapping an int id; equality and hashing follow id.
 */
package unnamed;

public
record BindingKey(int id)
{
}
