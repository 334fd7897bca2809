/*
 * Extends DetailView unchanged, giving a distinct type with identical members.
 */
package app.contract.ext;

public interface SubDetailView extends DetailView {


}
