/*
 * Wraps a list of StationRelationship entries and stores and returns the given list reference
 * without copying it; the list is null until it is set or passed to the constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class ListRelationship {
    private List<StationRelationship> relationships;

    public ListRelationship() {
    }

    public ListRelationship(List<StationRelationship> relationships) {
        this.relationships = relationships;
    }

    public List<StationRelationship> getRelationships() {
        return relationships;
    }

    public void setRelationships(List<StationRelationship> relationships) {
        this.relationships = relationships;
    }
}
