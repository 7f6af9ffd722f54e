/*
 * Registry that JAXB scans for element declarations in the types namespace. Each @XmlElementDecl
 * method wraps a value in a JAXBElement that carries the element's qualified name, its declared
 * class and, for local elements, the class it is scoped to. The QName constants hold those names.
 * One shared instance backs the static getFactoryPath helper, which picks the wrapper for a
 * property path from its runtime class. Two plain creators return new empty objects.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.bind.annotation.*;

@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified names for global elements. Each pairs the shared namespace URI with a local name
     * and is reused by every call of the matching create method.
     */
    private static final QName _ExchangeImpersonation_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "ExchangeImpersonation");
    private static final QName _FieldURI_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "FieldURI");
    private static final QName _IndexedFieldURI_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "IndexedFieldURI");
    private static final QName _ExtendedFieldURI_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "ExtendedFieldURI");
    /**
     * The Create, Update and Delete names appear twice, here and below, with equal namespace and
     * local part. In use they stay distinct only through the scope class passed alongside them.
     */
    private static final QName _SyncFolderItemsChangesTypeCreate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "Create");
    private static final QName _SyncFolderItemsChangesTypeUpdate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "Update");
    private static final QName _SyncFolderItemsChangesTypeDelete_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "Delete");
    private static final QName _SyncFolderItemsChangesTypeReadFlagChange_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "ReadFlagChange");
    /**
     * Same names as the item-sync group above, used with SyncFolderHierarchyChangesType as scope.
     */
    private static final QName _SyncFolderHierarchyChangesTypeCreate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "Create");
    private static final QName _SyncFolderHierarchyChangesTypeUpdate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "Update");
    private static final QName _SyncFolderHierarchyChangesTypeDelete_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "Delete");
    private static final QName _NotificationTypeCopiedEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "CopiedEvent");
    private static final QName _NotificationTypeCreatedEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "CreatedEvent");
    private static final QName _NotificationTypeDeletedEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "DeletedEvent");
    private static final QName _NotificationTypeModifiedEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "ModifiedEvent");
    private static final QName _NotificationTypeMovedEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "MovedEvent");
    private static final QName _NotificationTypeNewMailEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "NewMailEvent");
    private static final QName _NotificationTypeStatusEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "StatusEvent");
    private static final QName _NotificationTypeFreeBusyChangedEvent_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/types", "FreeBusyChangedEvent");

    /**
     * Built during class initialization, so getInstance and getFactoryPath find it ready without
     * locking.
     */
    private static final ObjectFactory instance = new ObjectFactory();

    /**
     * Returns the one shared factory rather than a new one. The class has only static final
     * fields, so sharing it carries no per-caller data.
     */
    public static ObjectFactory getInstance() {
        return instance;
    }

    /**
     * Returns a new empty object on each call. JAXB can use such no-argument creators to build
     * instances while reading.
     */
    public RequestServerVersion createRequestServerVersion() {
        return new RequestServerVersion();
    }

    public ServerVersionInfo createServerVersionInfo() {
        return new ServerVersionInfo();
    }

    /**
     * A null scope is turned into the global scope by JAXBElement, making this a top-level element
     * rather than one tied to a containing class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "ExchangeImpersonation")
    public JAXBElement<ExchangeImpersonationType> createExchangeImpersonation(ExchangeImpersonationType value) {
        return new JAXBElement<ExchangeImpersonationType>(_ExchangeImpersonation_QNAME, ExchangeImpersonationType.class, null, value);
    }

    /**
     * Wraps an unindexed field path under the FieldURI name. getFactoryPath uses this as its
     * fallback.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "FieldURI")
    public JAXBElement<PathToUnindexedFieldType> createFieldURI(PathToUnindexedFieldType value) {
        return new JAXBElement<PathToUnindexedFieldType>(_FieldURI_QNAME, PathToUnindexedFieldType.class, null, value);
    }

    /**
     * Wraps an indexed field path under IndexedFieldURI, as a global declaration like the other
     * path names.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "IndexedFieldURI")
    public JAXBElement<PathToIndexedFieldType> createIndexedFieldURI(PathToIndexedFieldType value) {
        return new JAXBElement<PathToIndexedFieldType>(_IndexedFieldURI_QNAME, PathToIndexedFieldType.class, null, value);
    }

    /**
     * Wraps an extended field path under ExtendedFieldURI, the first case getFactoryPath checks.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "ExtendedFieldURI")
    public JAXBElement<PathToExtendedFieldType> createExtendedFieldURI(PathToExtendedFieldType value) {
        return new JAXBElement<PathToExtendedFieldType>(_ExtendedFieldURI_QNAME, PathToExtendedFieldType.class, null, value);
    }

    /**
     * The scope argument limits this Create declaration to SyncFolderItemsChangesType. That is how
     * JAXB tells it apart from the hierarchy Create below, despite the equal QName.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "Create", scope = SyncFolderItemsChangesType.class)
    public JAXBElement<SyncFolderItemsCreateOrUpdateType> createSyncFolderItemsChangesTypeCreate(SyncFolderItemsCreateOrUpdateType value) {
        return new JAXBElement<SyncFolderItemsCreateOrUpdateType>(_SyncFolderItemsChangesTypeCreate_QNAME, SyncFolderItemsCreateOrUpdateType.class, SyncFolderItemsChangesType.class, value);
    }

    /**
     * Create and Update share a value class here, so only the element name in the wrapper records
     * which change it is.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "Update", scope = SyncFolderItemsChangesType.class)
    public JAXBElement<SyncFolderItemsCreateOrUpdateType> createSyncFolderItemsChangesTypeUpdate(SyncFolderItemsCreateOrUpdateType value) {
        return new JAXBElement<SyncFolderItemsCreateOrUpdateType>(_SyncFolderItemsChangesTypeUpdate_QNAME, SyncFolderItemsCreateOrUpdateType.class, SyncFolderItemsChangesType.class, value);
    }

    /**
     * Delete uses its own value class and is scoped the same way.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "Delete", scope = SyncFolderItemsChangesType.class)
    public JAXBElement<SyncFolderItemsDeleteType> createSyncFolderItemsChangesTypeDelete(SyncFolderItemsDeleteType value) {
        return new JAXBElement<SyncFolderItemsDeleteType>(_SyncFolderItemsChangesTypeDelete_QNAME, SyncFolderItemsDeleteType.class, SyncFolderItemsChangesType.class, value);
    }

    /**
     * Read-flag changes are declared only in the item-sync scope. The hierarchy group here has no
     * such declaration.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "ReadFlagChange", scope = SyncFolderItemsChangesType.class)
    public JAXBElement<SyncFolderItemsReadFlagType> createSyncFolderItemsChangesTypeReadFlagChange(SyncFolderItemsReadFlagType value) {
        return new JAXBElement<SyncFolderItemsReadFlagType>(_SyncFolderItemsChangesTypeReadFlagChange_QNAME, SyncFolderItemsReadFlagType.class, SyncFolderItemsChangesType.class, value);
    }

    /**
     * Mirrors the item-sync Create, but is scoped to SyncFolderHierarchyChangesType and takes the
     * hierarchy value class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "Create", scope = SyncFolderHierarchyChangesType.class)
    public JAXBElement<SyncFolderHierarchyCreateOrUpdateType> createSyncFolderHierarchyChangesTypeCreate(SyncFolderHierarchyCreateOrUpdateType value) {
        return new JAXBElement<SyncFolderHierarchyCreateOrUpdateType>(_SyncFolderHierarchyChangesTypeCreate_QNAME, SyncFolderHierarchyCreateOrUpdateType.class, SyncFolderHierarchyChangesType.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "Update", scope = SyncFolderHierarchyChangesType.class)
    public JAXBElement<SyncFolderHierarchyCreateOrUpdateType> createSyncFolderHierarchyChangesTypeUpdate(SyncFolderHierarchyCreateOrUpdateType value) {
        return new JAXBElement<SyncFolderHierarchyCreateOrUpdateType>(_SyncFolderHierarchyChangesTypeUpdate_QNAME, SyncFolderHierarchyCreateOrUpdateType.class, SyncFolderHierarchyChangesType.class, value);
    }

    /**
     * Hierarchy Delete, scoped like the Create and Update above it.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "Delete", scope = SyncFolderHierarchyChangesType.class)
    public JAXBElement<SyncFolderHierarchyDeleteType> createSyncFolderHierarchyChangesTypeDelete(SyncFolderHierarchyDeleteType value) {
        return new JAXBElement<SyncFolderHierarchyDeleteType>(_SyncFolderHierarchyChangesTypeDelete_QNAME, SyncFolderHierarchyDeleteType.class, SyncFolderHierarchyChangesType.class, value);
    }

    /**
     * Event declarations scoped to NotificationType. The object-changed events share
     * BaseObjectChangedEventType, so the wrapper's name alone says which event it is. For example,
     * a value wrapped here reads back as CopiedEvent.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "CopiedEvent", scope = NotificationType.class)
    public JAXBElement<BaseObjectChangedEventType> createNotificationTypeCopiedEvent(BaseObjectChangedEventType value) {
        return new JAXBElement<BaseObjectChangedEventType>(_NotificationTypeCopiedEvent_QNAME, BaseObjectChangedEventType.class, NotificationType.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "CreatedEvent", scope = NotificationType.class)
    public JAXBElement<BaseObjectChangedEventType> createNotificationTypeCreatedEvent(BaseObjectChangedEventType value) {
        return new JAXBElement<BaseObjectChangedEventType>(_NotificationTypeCreatedEvent_QNAME, BaseObjectChangedEventType.class, NotificationType.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "DeletedEvent", scope = NotificationType.class)
    public JAXBElement<BaseObjectChangedEventType> createNotificationTypeDeletedEvent(BaseObjectChangedEventType value) {
        return new JAXBElement<BaseObjectChangedEventType>(_NotificationTypeDeletedEvent_QNAME, BaseObjectChangedEventType.class, NotificationType.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "ModifiedEvent", scope = NotificationType.class)
    public JAXBElement<BaseObjectChangedEventType> createNotificationTypeModifiedEvent(BaseObjectChangedEventType value) {
        return new JAXBElement<BaseObjectChangedEventType>(_NotificationTypeModifiedEvent_QNAME, BaseObjectChangedEventType.class, NotificationType.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "MovedEvent", scope = NotificationType.class)
    public JAXBElement<BaseObjectChangedEventType> createNotificationTypeMovedEvent(BaseObjectChangedEventType value) {
        return new JAXBElement<BaseObjectChangedEventType>(_NotificationTypeMovedEvent_QNAME, BaseObjectChangedEventType.class, NotificationType.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "NewMailEvent", scope = NotificationType.class)
    public JAXBElement<BaseObjectChangedEventType> createNotificationTypeNewMailEvent(BaseObjectChangedEventType value) {
        return new JAXBElement<BaseObjectChangedEventType>(_NotificationTypeNewMailEvent_QNAME, BaseObjectChangedEventType.class, NotificationType.class, value);
    }

    /**
     * StatusEvent alone takes the base event class, matching the wider bound of NotificationType's
     * list.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "StatusEvent", scope = NotificationType.class)
    public JAXBElement<BaseNotificationEventType> createNotificationTypeStatusEvent(BaseNotificationEventType value) {
        return new JAXBElement<BaseNotificationEventType>(_NotificationTypeStatusEvent_QNAME, BaseNotificationEventType.class, NotificationType.class, value);
    }

    /**
     * Free/busy changes reuse the object-changed value class, like the other events.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/types", name = "FreeBusyChangedEvent", scope = NotificationType.class)
    public JAXBElement<BaseObjectChangedEventType> createNotificationTypeFreeBusyChangedEvent(BaseObjectChangedEventType value) {
        return new JAXBElement<BaseObjectChangedEventType>(_NotificationTypeFreeBusyChangedEvent_QNAME, BaseObjectChangedEventType.class, NotificationType.class, value);
    }

    /**
     * Picks the element name for a property path from its runtime class and wraps the path through
     * the shared instance.
     */
    @SuppressWarnings("unchecked")
    public static JAXBElement<? extends BasePathToElementType> getFactoryPath(BasePathToElementType value) {
        // Extended paths are tested first: a PathToExtendedFieldType instance becomes an
        // ExtendedFieldURI element.
        if (value instanceof PathToExtendedFieldType) {
            return instance.createExtendedFieldURI((PathToExtendedFieldType) value);
        }
        // Indexed paths come next and become IndexedFieldURI elements.
        if (value instanceof PathToIndexedFieldType) {
            return instance.createIndexedFieldURI((PathToIndexedFieldType) value);
        }
        // Everything else is cast to PathToUnindexedFieldType. A null value passes both instanceof
        // tests and the cast, giving a FieldURI wrapper around null. Any other subclass throws
        // ClassCastException.
        return instance.createFieldURI((PathToUnindexedFieldType) value);
    }
}
