/*
 * Interface with one method, size, that reports an element count.
 */
package unnamed;

public
interface Countable
{
	int size();
}
